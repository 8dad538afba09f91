/*
 * Handles the result of the reward video shown after a successful outline request. On a reward, or
 * on error code 10001, it opens PPTOutlineStreamActivity with the outline text the user typed.
 * That text is trimmed and comes from the multi-level input when outlineType is "1", and from the
 * Markdown input otherwise. An isInputAll flag goes with it.
 */
package com.mg.pptzj.aiui.fragment;

import android.content.Intent;

import com.mg.pptzj.aiui.activity.PPTOutlineStreamActivity;
import com.mg.reward.manager.ad.AdLoaderBase;

class HomeFragment2$18$1 implements AdLoaderBase.AdEventListener {
    final/* synthetic */HomeFragment2$18 this$1;

    @Override
    public void onError(String err, int errCode) {
        // Error 10001 still opens the outline screen
        if (errCode == 10001) {
            Intent intent = new Intent(this$1.fragment.requireActivity(), PPTOutlineStreamActivity.class);
            // The same input choice as in onRewardEarned, so both paths send the same outline text
            // for the current outlineType.
            if (this$1.fragment.outlineType.equals("1")) {
                intent.putExtra("Custom_Outline", this$1.fragment.multiLevelOutlineInput.getText().toString().trim());
            } else {
                intent.putExtra("Custom_Outline", this$1.fragment.markdownOutlineInput.getText().toString().trim());
            }
            // This is true only when inputAllMode is exactly 1; 0 or any other value sends false.
            intent.putExtra("isInputAll", this$1.fragment.inputAllMode == 1);
            this$1.fragment.startActivity(intent);
        }
    }

    HomeFragment2$18$1(HomeFragment2$18 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onRewardEarned() {
        Intent intent = new Intent(this$1.fragment.requireActivity(), PPTOutlineStreamActivity.class);
        if (this$1.fragment.outlineType.equals("1")) {
            intent.putExtra("Custom_Outline", this$1.fragment.multiLevelOutlineInput.getText().toString().trim());
        } else {
            intent.putExtra("Custom_Outline", this$1.fragment.markdownOutlineInput.getText().toString().trim());
        }
        intent.putExtra("isInputAll", this$1.fragment.inputAllMode == 1);
        this$1.fragment.startActivity(intent);
    }

    @Override
    public void onDismiss() {
    }
}
