/*
 * Stand-in for a guide-overlay ("tap target") library that no package registry serves: only the
 * members the app calls. show() dims the screen, outlines the target view and puts a text bubble
 * next to it; a tap anywhere removes the overlay and calls the listener.
 */
package guide;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TapTargetView implements View.OnClickListener {

    /**
     * Told when the user dismissed the guide.
     */
    public interface Listener {
        void onDismiss();
    }

    public final Activity activity;
    public final View target;
    // The library's placement and dismiss options; this stand-in always places the bubble on the
    // side of the target with more room and lets any tap dismiss it.
    public int gravity;
    public int dismissType;
    public String title;
    public String contentText;
    public int contentTextSize = 14;
    public Listener listener;
    public FrameLayout overlay;

    public TapTargetView(Activity activity, View target) {
        this.activity = activity;
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setContentTextSize(int sp) {
        this.contentTextSize = sp;
    }

    /**
     * Adds the overlay over the activity's content view. The target must already be laid out.
     */
    public void show() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        float density = activity.getResources().getDisplayMetrics().density;
        int gap = (int) (8 * density);

        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(0xB3000000);
        overlay.setClickable(true);
        overlay.setOnClickListener(this);

        // Target bounds in the content view's coordinates.
        int[] contentPos = new int[2];
        int[] targetPos = new int[2];
        content.getLocationInWindow(contentPos);
        target.getLocationInWindow(targetPos);
        int left = targetPos[0] - contentPos[0];
        int top = targetPos[1] - contentPos[1];
        int width = target.getWidth();
        int height = target.getHeight();

        View outline = new View(activity);
        GradientDrawable ring = new GradientDrawable();
        ring.setCornerRadius(gap);
        ring.setStroke((int) (3 * density), Color.WHITE);
        outline.setBackground(ring);
        FrameLayout.LayoutParams outlineParams = new FrameLayout.LayoutParams(width, height);
        outlineParams.leftMargin = left;
        outlineParams.topMargin = top;
        overlay.addView(outline, outlineParams);

        TextView bubble = new TextView(activity);
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (title != null) {
            text.append(title);
            text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.append("\n");
        }
        if (contentText != null) {
            text.append(contentText);
        }
        bubble.setText(text);
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
        bubble.setTextColor(Color.BLACK);
        bubble.setGravity(android.view.Gravity.CENTER);
        bubble.setPadding(2 * gap, gap + gap / 2, 2 * gap, gap + gap / 2);
        GradientDrawable bubbleBackground = new GradientDrawable();
        bubbleBackground.setColor(Color.WHITE);
        bubbleBackground.setCornerRadius(2 * gap);
        bubble.setBackground(bubbleBackground);

        int contentWidth = content.getWidth();
        int contentHeight = content.getHeight();
        bubble.measure(View.MeasureSpec.makeMeasureSpec(contentWidth * 4 / 5, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(contentHeight, View.MeasureSpec.AT_MOST));
        int bubbleWidth = bubble.getMeasuredWidth();
        int bubbleHeight = bubble.getMeasuredHeight();
        FrameLayout.LayoutParams bubbleParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int centerX = left + width / 2 - bubbleWidth / 2;
        bubbleParams.leftMargin = Math.max(gap, Math.min(centerX, contentWidth - bubbleWidth - gap));
        // Below the target when there is more room below it, otherwise above it.
        if (contentHeight - (top + height) >= top) {
            bubbleParams.topMargin = Math.min(top + height + gap, contentHeight - bubbleHeight - gap);
        } else {
            bubbleParams.topMargin = Math.max(gap, top - gap - bubbleHeight);
        }
        overlay.addView(bubble, bubbleParams);

        content.addView(overlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * A tap on the overlay: removes it and tells the listener.
     */
    @Override
    public void onClick(View view) {
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) {
            parent.removeView(overlay);
        }
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
