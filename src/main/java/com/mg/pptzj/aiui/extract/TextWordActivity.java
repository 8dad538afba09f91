/*
 * Lets the user pick a txt, doc, docx or pdf file from external storage and returns it to the
 * caller as an Mp3Info under the "key" extra with RESULT_OK. initView reads an optional size limit
 * from the same "key" extra, starts a loading animation and scans storage on a TaskExecutor
 * thread. Each matching file is handed to addFileItem on the main thread, and the spinner is
 * hidden once the scan ends. allFiles holds every file found so far, while the search box swaps
 * the adapter between allFiles and a filtered copy, keeping the chosen file selected when it is
 * still shown. Pressing Next returns the selected item, or shows an error dialog if nothing is
 * selected.
 */
package com.mg.pptzj.aiui.extract;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.BaseActivity;
import com.mg.pptzj.aiui.dialog.ConfirmDialog;
import com.mg.pptzj.manager.TaskExecutor;
import com.mg.pptzj.network.bean.Mp3Info;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * txt/word文档列表界面
 */
public class TextWordActivity extends BaseActivity {

    private TextView titleTv;

    private LinearLayout rootLayout;

    private TextView nextTv;

    private View backView;
    private EditText searchEditText;
    private ImageView loadingImage;

    private RecyclerView recyclerView;
    TextWordRVAdapter adapter;

    /**
     * Every matching file found so far; the adapter shows this list itself whenever the search
     * text is empty.
     */
    private List<Mp3Info> allFiles = new ArrayList<>();
    /**
     * Reused and refilled by filterList on each non-empty search.
     */
    private List<Mp3Info> filteredFiles = new ArrayList<>();

    private List<Mp3Info> fileList = new ArrayList<>();

    /**
     * Read from the launching intent; the scan skips files larger than this many bytes.
     */
    private long sizeLimit = -1L;//大小限制 -1代表没有限制

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txt_word;
    }

    private void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if(id == R.id.m_next_tv) {
            if(adapter == null) {
                showNoSelectionDialog();
                return;
            }
            // The adapter can report a position even when getSelectedItem returns null, so both
            // cases lead to the same dialog.
            if(adapter.getSelectedPosition() == -1) {
                showNoSelectionDialog();
            } else {
                Mp3Info mp3Info = adapter.getSelectedItem();
                if(mp3Info == null) {
                    showNoSelectionDialog();
                    return;
                }
                Intent intent = new Intent();
                // The chosen file's absolute path travels in its url field.
                intent.putExtra("key", mp3Info);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void initView() {

        findViews();
        Utils.setStatusBar(TextWordActivity.this, rootLayout);

        titleTv.setText("导入文本");

        Intent intent = getIntent();
        if(intent != null) {
            // A missing extra leaves -1, so no size limit is applied.
            sizeLimit = intent.getLongExtra("key", -1L);
        }

        loadingImage.setVisibility(View.VISIBLE);
        loadingImage.setImageResource(R.mipmap.load);
        Animation animation = AnimationUtils.loadAnimation(TextWordActivity.this, R.anim.load_animation);
        animation.start();
        // The animation runs until hideLoading clears it after the scan.
        loadingImage.startAnimation(animation);

        TaskExecutor.getInstance().execute(() -> {
            // Scanning the whole external storage tree runs off the main thread; results come back
            // one file at a time through runOnMainThread.
            loadFiles();
        });

        adapter = new TextWordRVAdapter();
        // Starting with allFiles as the data lets addFileItem detect the unfiltered state by
        // reference.
        adapter.setNewInstance(allFiles);
        adapter.setOnItemClickListener((a,v,p)->{
            onItemClick(a, v, p);
        });
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list is filtered again on every keystroke.
                filterList();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void loadFiles() {
        File externalStorage = Environment.getExternalStorageDirectory();
        scanFiles(new File(externalStorage.getAbsolutePath()));

        runOnMainThread(()-> {
            hideLoading();
        });
    }
    
    private void scanFiles(File directory) {
        // listFiles can return null for a directory that cannot be read; the for-each then throws,
        // and the catch below skips that directory.
        File[] files = directory.listFiles();
        try {
            for (File file : files) {
                if (!file.isDirectory()) {
                    //判断文件是否为txt/doc/docx/pdf文档
                    String fileName = file.getName();
                    // The extension test is case-sensitive, so a name such as "A.TXT" is not
                    // listed.
                    if (fileName.endsWith(".txt") || fileName.endsWith(".doc") || fileName.endsWith(".docx") || fileName.endsWith(".pdf")) {
                        long fileSize = file.length();
                        // Empty files are never listed.
                        if(fileSize == 0) {
                            continue;
                        }
                        if(sizeLimit != -1L && fileSize > sizeLimit) {
                            continue;
                        }
                        String fileSizeText = null;
                        // Integer division truncates: 1024 bytes gives "1024B", 1536 gives "1KB",
                        // and 3,500,000 gives 3,500,000 / 1,048,576 = "3MB".
                        if (fileSize <= 1024) {
                            //小于1KB
                            fileSizeText = fileSize + "B";
                        } else if (fileSize > 1024 && fileSize <= 1024 * 1024) {
                            //大于1KB小于1MB
                            fileSizeText = (fileSize / 1024) + "KB";
                        } else {
                            //大于1MB
                            fileSizeText = (fileSize / (1024 * 1024)) + "MB";
                        }

                        // Mp3Info serves as a generic file record here: file name, absolute path
                        // as url, and size text.
                        Mp3Info mp3Info = new Mp3Info();
                        mp3Info.setFileName(file.getName());
                        mp3Info.setUrl(file.getAbsolutePath());
                        mp3Info.setFileSize(fileSizeText);

                        runOnMainThread(()->{
                            // Each item is posted on its own, so the lists and adapter are only
                            // changed on the main thread.
                            addFileItem(mp3Info);
                        });

                    }
                } else if (file.isDirectory()) {
                    scanFiles(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addFileItem(Mp3Info mp3Info) {
        // In the unfiltered state the adapter's data is allFiles itself, so adding through the
        // adapter also stores the file there.
        if (adapter.getData() == allFiles) {
            adapter.addData(mp3Info);
        } else {
            // While a search is active the file always goes into allFiles but is shown only if its
            // name contains the current search text.
            allFiles.add(mp3Info);
            if (mp3Info.getFileName().contains(searchEditText.getText().toString())) {
                adapter.addData(mp3Info);
            }
        }
    }

    //加载完成 隐藏加载布局
    public void hideLoading() {
        // The scan can finish after the screen is closing, so the view is left alone then.
        if (loadingImage != null && !isFinishing()) {
            loadingImage.clearAnimation();
            loadingImage.setVisibility(View.GONE);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Selection is kept by position within whatever list the adapter currently shows.
        this.adapter.setSelectedPosition(position);
    }

    private void findViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTv = findViewById(R.id.m_title_tv);
        recyclerView = findViewById(R.id.recycler_view);
        nextTv = findViewById(R.id.m_next_tv);
        searchEditText = findViewById(R.id.m_input_et);
        loadingImage = findViewById(R.id.m_right_iv);

        backView = findViewById(R.id.m_back_iv);
        backView.setOnClickListener(v->{
            onBackClick(v);
        });

        nextTv.setOnClickListener(v->{
            onNextClick(v);
        });
    }

    private void filterList() {
        // The selected object is remembered before the list is swapped, because its position
        // changes with the filter.
        Mp3Info selected = adapter.getSelectedPosition() == -1 ? null : adapter.getSelectedItem();
        filteredFiles.clear();
        String searchText = searchEditText.getText().toString();
        if (StringUtil.isEmpty(searchText)) {
            adapter.setNewInstance(allFiles);
            adapter.notifyDataSetChanged();
        } else {
            for (int i=0; i<allFiles.size(); i++) {
                // Matching is a case-sensitive substring test on the file name.
                if (allFiles.get(i).getFileName().contains(searchText)) {
                    filteredFiles.add(allFiles.get(i));
                }
            }
            adapter.setNewInstance(filteredFiles);
            adapter.notifyDataSetChanged();
        }
        // Example: with "b.pdf" selected at position 5 of allFiles, typing "b" may put it at
        // position 0, which becomes the new selection; if the filter hides it, indexOf gives -1
        // and the selection is cleared.
        adapter.setSelectedPosition(selected == null ? -1 : adapter.getData().indexOf(selected));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    private void onNextClick(View v) {
        // Back and Next both go through the shared onClick dispatch before the click is tracked.
        onClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }
    private void onBackClick(View v) {
        onClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void showNoSelectionDialog() {
        // Shown whenever Next is pressed with no file selected.
        ConfirmDialog dialog = new ConfirmDialog(TextWordActivity.this);
        dialog.setTitle("出错了");
        dialog.setMessage("请先选择文件，然后才可以进入下一步！");
        dialog.setPositiveButton("知道了", 0, 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                GravityEngineAutoTrackHelper.trackViewOnClick(view,"");
            }
        });
        dialog.show();
    }
}
