/*
 * Shows a centered short toast built from a custom layout with a text line and an optional icon.
 * init must run first with a context, since every overload reads resources or inflates views
 * through the static mContext. All overloads format or resolve their text and funnel into
 * show(CharSequence, int, int), where the last argument picks the icon.
 */
package com.calvora.llx_common.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvora.llx_common.R;

public class ToastUtil {
    public static Toast mToast;
    /**
     * Set by init; the overloads throw NullPointerException if it is still null.
     */
    public static Context mContext;

    /**
     * 在响应的application中初始化
     */
    public static void init(Context context) {
        mContext = context;
    }

    public static void show(int resId) {
        show(mContext.getResources().getText(resId), 0, 0);
    }

    public static void show(int resId, int duration) {
        show(mContext.getResources().getText(resId), duration, 0);
    }

    /**
     * resId must point to a format string; args fill it through String.format, e.g. "%d items"
     * with 3 gives "3 items".
     */
    public static void show(int resId, int lenth, Object... args) {
        show(String.format(mContext.getResources().getString(resId), args), lenth, 0);
    }

    public static void show(int resId, Object... args) {
        show(String.format(mContext.getResources().getString(resId), args), 0, 0);
    }

    public static void show(CharSequence s) {
        show(s, 0, 0);
    }

    /**
     * type: 0 成功图标, 1 失败图标, 其他不显示图标
     */
    public static void show(CharSequence s, int tag, int type) {
        // Null and empty text both fall back to the built-in network hint, so an empty call still
        // shows something.
        if (TextUtils.isEmpty(s == null ? "" : s.toString())) {
            s = "请检查您的网络";
        }


        if (mToast != null) {
            // The old reference is cleared, so each call builds a new Toast and view instead of
            // reusing one.
            mToast = null;
        }
        if (mToast == null) {
            mToast = new Toast(mContext);
            LayoutInflater inflate = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflate.inflate(R.layout.toast_layout, null);
            TextView tv = v.findViewById(R.id.tv_text);
            tv.setText(s);
            ImageView iv = v.findViewById(R.id.iv_icon);
            // type 0 and 1 each pick an image and make the icon visible; any other value, e.g. 2
            // from showNoIcon, hides it with GONE.
            switch (type) {
                case 0:
                    iv.setImageResource(R.mipmap.toast_success);
                    iv.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    iv.setImageResource(R.mipmap.toast_fail);
                    iv.setVisibility(View.VISIBLE);
                    break;
                default:
                    iv.setVisibility(View.GONE);
                    break;
            }

            mToast.setGravity(Gravity.CENTER, 0, 0);
            // Length is always short, whatever value callers pass as tag.
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setView(v);
        } else {
            TextView tv = mToast.getView().findViewById(R.id.tv_text);
            tv.setText(s);
            ImageView iv = mToast.getView().findViewById(R.id.iv_icon);
            switch (type) {
                case 0:
                    iv.setImageResource(R.mipmap.toast_success);
                    iv.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    iv.setImageResource(R.mipmap.toast_fail);
                    iv.setVisibility(View.VISIBLE);
                    break;
                default:
                    iv.setVisibility(View.GONE);
                    break;
            }
        }
        mToast.show();
    }

    public static void show(String str, int tag, Object... args) {
        show(String.format(str, args), tag, 0);
    }

    public static void show(String str, Object... args) {
        show(String.format(str, args), 0, 0);
    }

    public static void showFail(CharSequence s) {
        show(s, 0, 1);

    }

    public static void showNoIcon(String s) {
        show(s, 0, 2);

    }

    public static void showFail(int resId) {
        show(mContext.getResources().getText(resId), 0, 1);

    }

}
