/*
 * Shows a bottom-anchored dialog for choosing a count. Tapping one of the four presets (500, 800,
 * 1500, 3000) sends that string to the registered OnChooseOptionListener and closes the dialog.
 * The sure button sends whatever is in the edit box instead. A default row toggles the shared
 * useDefault flag, and updateDefaultState paints that flag onto the row; typing any text clears
 * the flag. A text watcher caps typed numbers at 3000. setOnChooseOptionListener must be called
 * before a preset or sure tap, because onClick calls the listener directly.
 */
package com.mg.pptzj.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigInteger;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.mg.app.R;
import com.mg.pptzj.utils.StringUtil;

/**
 * 选择数量选项的弹框（默认、500、800、1500、3000、自定义，自定义最大为3000）
 *
 */
public class OptionNumberDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept so updateDefaultState can resolve color resources.
     */
    Context context;
    //手动自定义的数字
    String customValue;
    //是否使用默认值
    boolean useDefault = true;
    /**
     * Null until setOnChooseOptionListener is called.
     */
    OnChooseOptionListener optionListener;

    ImageView closeIcon;
    LinearLayout defaultLayout;
    TextView defaultText;
    EditText customEdit;
    TextView s500View;
    TextView s800View;
    TextView s1500View;
    TextView s3000View;
    TextView sureView;


    public OptionNumberDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * The row's background and text color both follow useDefault, so this runs after every change
     * to the flag to keep the row in step with it.
     */
    private void updateDefaultState(){
        defaultLayout.setBackgroundResource(useDefault ? R.drawable.rect_theme_white_8 : R.drawable.rect_white_8);
        defaultText.setTextColor(ContextCompat.getColor(context, useDefault ? R.color.theme_color : R.color.title_color));

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.m_close_iv) {
            dismiss();
        } else if (v.getId() == R.id.m_default_ll) {
            // Flips the flag: true becomes false and false becomes true.
            useDefault = !useDefault ? true : false;
            updateDefaultState();
        } else if(v.getId() == R.id.m_s500_tv){
            // The flag is cleared, but the row is not repainted because the dialog closes right
            // after.
            useDefault = false;
            optionListener.onOptionChosen("500");
            dismiss();
        } else if(v.getId() == R.id.m_s800_tv){
            useDefault = false;
            optionListener.onOptionChosen("800");
            dismiss();
        } else if(v.getId() == R.id.m_s1500_tv){
            useDefault = false;
            optionListener.onOptionChosen("1500");
            dismiss();
        } else if(v.getId() == R.id.m_s3000_tv){
            useDefault = false;
            optionListener.onOptionChosen("3000");
            dismiss();
        } else if (v.getId() == R.id.m_sure_tv) {

            // The text is read at tap time and stored in customValue; because of the watcher, a
            // numeric entry is at most 3000 here.
            customValue = customEdit.getText().toString();
            // An empty box is reported to the listener as an empty string.
            if(StringUtil.isEmpty(customValue)){
                optionListener.onOptionChosen("");
            }else{
                optionListener.onOptionChosen(customValue);
            }
            dismiss();
        }

        // Runs after every branch, so each click, including close, is passed to the tracking
        // helper.
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_option_number);
        // The window spans the full width, wraps its content height, sits at the bottom and uses
        // the bottom animation style.
        Window window = getWindow();
        if(window!= null){
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }


        closeIcon = findViewById(R.id.m_close_iv);
        defaultLayout = findViewById(R.id.m_default_ll);
        defaultText = findViewById(R.id.m_default_tv);
        customEdit = findViewById(R.id.m_custom_et);
        s500View = findViewById(R.id.m_s500_tv);
        s800View = findViewById(R.id.m_s800_tv);
        s1500View = findViewById(R.id.m_s1500_tv);
        s3000View = findViewById(R.id.m_s3000_tv);
        sureView = findViewById(R.id.m_sure_tv);

        // Paints the initial state (useDefault starts true) before any listener can change it.
        updateDefaultState();

        
        //监听输入框变化，输入时取消默认选项，超过3000时限制为3000
        customEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box to empty leaves the default flag as it is.
                if(s.toString().length() > 0){
                    //自定义选项，取消默认选项的选中状态
                    if(useDefault){
                        useDefault = false;
                        updateDefaultState();
                    }
                    try{
                        // BigInteger lets long digit strings such as "99999999999" parse without
                        // overflow. Non-numeric text throws, is caught, and stays unchanged.
                        BigInteger value = new BigInteger(s.toString());
                        if(value.compareTo(BigInteger.valueOf(3000)) > 0){
                            // For example, "3001" is replaced with "3000". setText re-enters
                            // onTextChanged with "3000", which is not greater than 3000, so the
                            // replacement stops there.
                            customEdit.setText(3000+"");
                            // Moves the caret to the end so it stays after the digits once the
                            // text is replaced.
                            customEdit.setSelection(customEdit.getText().length());
                        }
                    }catch (Exception e){e.printStackTrace();}

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // All seven clickable views are routed to this dialog's onClick.
        closeIcon.setOnClickListener(this);
        defaultLayout.setOnClickListener(this);
        s500View.setOnClickListener(this);
        s800View.setOnClickListener(this);
        s1500View.setOnClickListener(this);
        s3000View.setOnClickListener(this);
        sureView.setOnClickListener(this);

    }

    //选择数量选项的监听
    public interface OnChooseOptionListener{
        /**
         * Receives "500", "800", "1500", "3000", the typed text, or "".
         */
        void onOptionChosen(String optionNum);
    }
    
    public void setOnChooseOptionListener(OnChooseOptionListener listener){
        this.optionListener = listener;
    }
}
