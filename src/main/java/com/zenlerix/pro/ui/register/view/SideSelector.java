package com.zenlerix.pro.ui.register.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import androidx.core.content.ContextCompat;

import com.zenlerix.pro.R;

/**
 * The A-Z strip beside the country list. Touching or dragging over a letter scrolls the list to
 * the position its adapter, a SectionIndexer over ALPHABET, gives for that letter.
 */
public class SideSelector extends View {

    public static char[] ALPHABET = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
            'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ListView listView;

    public SideSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12f * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * The list must already have its adapter, which must be a SectionIndexer.
     */
    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            if (listView == null || getHeight() == 0)
                return true;
            ListAdapter adapter = listView.getAdapter();
            if (!(adapter instanceof SectionIndexer))
                return true;
            // Each letter owns an equal slice of the height; touches above or below clamp to the
            // first or last letter.
            int section = (int) (event.getY() / getHeight() * ALPHABET.length);
            section = Math.max(0, Math.min(ALPHABET.length - 1, section));
            listView.setSelection(((SectionIndexer) adapter).getPositionForSection(section));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float sectionHeight = (float) getHeight() / ALPHABET.length;
        float x = getWidth() / 2f;
        // Each letter sits on the baseline that centres it in its slice.
        float offset = -(paint.ascent() + paint.descent()) / 2f;
        for (int i = 0; i < ALPHABET.length; i++) {
            canvas.drawText(String.valueOf(ALPHABET[i]), x, sectionHeight * i + sectionHeight / 2f + offset, paint);
        }
    }
}
