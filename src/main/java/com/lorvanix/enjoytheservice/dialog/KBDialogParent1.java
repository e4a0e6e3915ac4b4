/*
 * Base dialog that, on each start, anchors its window to the bottom of the screen at the screen's
 * width and sizes its height by orientation. Subclasses that override onStart call super first, as
 * KBDateTimeDialog does.
 */
package com.lorvanix.enjoytheservice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.lorvanix.enjoytheservice.config.DensityUtil;

public class KBDialogParent1 extends Dialog {
    public KBDialogParent1(Context context) {
        super(context);
    }

    public KBDialogParent1(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected KBDialogParent1(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            lp.width = DensityUtil.getScreenWidth(getContext());
            // Height is half the screen in portrait and 80 percent otherwise: a screen height of
            // 1920 gives 960 or 1536. The cast drops any fraction.
            if(getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
                lp.height = (int) (DensityUtil.getScreenHeight(getContext()) * 0.5f);

            }else{
                //横屏
                lp.height = (int) (DensityUtil.getScreenHeight(getContext()) * 0.8f);
            }
            // If any step throws, for example on a null window, the error is printed and the
            // remaining settings are not applied.
            dialogWindow.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
