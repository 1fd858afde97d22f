/*
 * Shows each kind of ToastUtil toast and reads its view back: the text in tv_text and the icon in
 * iv_icon.
 */
package com.calvora.llx_common.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvora.llx_common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * ToastUtil as the app's Application has initialised it.
 */
@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

    private static void assertShown(String text, int icon) {
        View view = ShadowToast.getLatestToast().getView();
        assertEquals(text, ((TextView) view.findViewById(R.id.tv_text)).getText().toString());
        ImageView iv = view.findViewById(R.id.iv_icon);
        // A GONE icon counts as 0; otherwise the drawable's source resource id is compared, so
        // showNoIcon has to hide the view.
        assertEquals(icon, iv.getVisibility() == View.GONE ? 0 : shadowOf(iv.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void toastsShowTheirTextAndIcon() {
        ToastUtil.show("已保存");
        assertShown("已保存", R.mipmap.toast_success);
        ToastUtil.showFail("保存失败");
        assertShown("保存失败", R.mipmap.toast_fail);
        ToastUtil.showNoIcon("已复制");
        assertShown("已复制", 0);
        // An empty text falls back to the network-check message, shown with the success icon.
        ToastUtil.show("");
        assertShown("请检查您的网络", R.mipmap.toast_success);
        // A framework string "Save to %1$s?" stands in for a formatted string resource.
        int format = Resources.getSystem().getIdentifier("autofill_save_title", "string", "android");
        // The resource is formatted with the extra argument, giving "Save to cyhome?".
        ToastUtil.show(format, "cyhome");
        assertShown("Save to cyhome?", R.mipmap.toast_success);
    }
}
