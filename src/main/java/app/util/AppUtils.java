/*
 * Small Android helpers for dialing, copying to the clipboard, building date strings, styling the
 * status bar and showing a date picker. formatDateOffset and showDatePicker share one static
 * Calendar. Each formatDateOffset call moves it to today plus the offset, and showDatePicker opens
 * on whatever date it last held.
 */
package app.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import app.ui.callback.ItemCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AppUtils {
    /**
     * Shared mutable state. It holds the class-load time until formatDateOffset resets it.
     */
    public static Calendar calendar = Calendar.getInstance(Locale.CHINA);

    public static void dialPhone(Context context, String number) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        context.startActivity(intent);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);
    }

    public static String formatDateOffset(int offset) {
        String resultStr = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Resets to now before adding, so offsets do not build up across calls. Example: an offset
        // of -30 yields the date thirty days before today, and Calendar.add handles month and year
        // rollover.
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, offset);
        resultStr = format.format(calendar.getTime());
        return resultStr;
    }

    /**
     * 状态栏透明
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            // The layout flags let content draw under the now transparent status bar, and the
            // light flag asks for dark status bar icons.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public static void setStatusBarStyle(Activity activity, int style) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            // setSystemUiVisibility replaces all earlier flags, so style must include every flag
            // the caller wants to keep besides the two layout ones.
            decorView.setSystemUiVisibility(style | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public static void showDatePicker(Activity activity, int theme, TextView textView, final ItemCallback<String> callback) {
        DatePickerDialog dialog = new DatePickerDialog(activity, theme,
                new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, hence the +1. Month 0 and day 5 give a string
                // ending in -01-05.
                String date = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                textView.setText(date);
                callback.onResult(date);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
