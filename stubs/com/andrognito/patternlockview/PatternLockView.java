/*
 * Imitates the pattern lock view for tests: a fixed 3x3 grid joined by touch that reports to its
 * listeners. Unlike the library, it reads no layout attributes, so the dot count, sizes and
 * colours always stay at 3x3 and gray and green, and it offers no view modes for showing a pattern
 * as correct or wrong.
 */
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

import app.util.ResourceUtils;

/**
 * Stand-in for com.andrognito.patternlockview.PatternLockView, whose library is not served: a 3x3
 * grid of dots that the user joins by touch. Listeners hear when drawing starts, each dot added,
 * the finished pattern and each clearing.
 */
public class PatternLockView extends View {
    private static final int SIZE = 3;

    private final Dot[][] dots = new Dot[SIZE][SIZE];
    private final List<Dot> pattern = new ArrayList<>();
    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawing;
    private float touchX, touchY;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) dots[row][column] = new Dot(row, column);
        }
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void clearPattern() {
        pattern.clear();
        drawing = false;
        invalidate();
        for (PatternLockViewListener listener : listeners) listener.onCleared();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!pattern.isEmpty()) clearPattern();
                drawing = true;
                for (PatternLockViewListener listener : listeners) listener.onStarted();
                moveTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    moveTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                moveTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                moveTo(event.getX(), event.getY());
                drawing = false;
                if (pattern.isEmpty()) {
                    clearPattern();
                } else {
                    invalidate();
                    for (PatternLockViewListener listener : listeners) {
                        listener.onComplete(new ArrayList<>(pattern));
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Adds the dot under the finger, and first the dot passed over when the line jumps one. */
    private void moveTo(float x, float y) {
        touchX = x;
        touchY = y;
        Dot dot = dotAt(x, y);
        if (dot != null && !pattern.contains(dot)) {
            if (!pattern.isEmpty()) {
                Dot last = pattern.get(pattern.size() - 1);
                int rows = dot.row - last.row, columns = dot.column - last.column;
                Dot middle = dots[last.row + rows / 2][last.column + columns / 2];
                if (rows % 2 == 0 && columns % 2 == 0 && !pattern.contains(middle)) pattern.add(middle);
            }
            pattern.add(dot);
            for (PatternLockViewListener listener : listeners) listener.onProgress(new ArrayList<>(pattern));
        }
        invalidate();
    }

    private Dot dotAt(float x, float y) {
        float cellWidth = cellWidth(), cellHeight = cellHeight();
        if (cellWidth <= 0 || cellHeight <= 0) return null;
        int column = (int) Math.floor((x - getPaddingLeft()) / cellWidth);
        int row = (int) Math.floor((y - getPaddingTop()) / cellHeight);
        if (row < 0 || row >= SIZE || column < 0 || column >= SIZE) return null;
        float dx = x - centerX(column), dy = y - centerY(row);
        float reach = Math.min(cellWidth, cellHeight) * 0.4f;
        return dx * dx + dy * dy <= reach * reach ? dots[row][column] : null;
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) SIZE;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) SIZE;
    }

    private float centerX(int column) {
        return getPaddingLeft() + cellWidth() * (column + 0.5f);
    }

    private float centerY(int row) {
        return getPaddingTop() + cellHeight() * (row + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(cellWidth(), cellHeight()) * 0.12f;
        int drawn = ResourceUtils.getColor(getContext(), android.R.color.holo_green_light);
        paint.setStrokeWidth(radius * 0.6f);
        paint.setColor(drawn);
        for (int i = 1; i < pattern.size(); i++) {
            Dot from = pattern.get(i - 1), to = pattern.get(i);
            canvas.drawLine(centerX(from.column), centerY(from.row), centerX(to.column), centerY(to.row), paint);
        }
        if (drawing && !pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), touchX, touchY, paint);
        }
        int normal = ResourceUtils.getColor(getContext(), android.R.color.darker_gray);
        for (Dot[] row : dots) {
            for (Dot dot : row) {
                paint.setColor(pattern.contains(dot) ? drawn : normal);
                canvas.drawCircle(centerX(dot.column), centerY(dot.row), radius, paint);
            }
        }
    }

    /** One dot of the grid, by its row and column (0 to 2). */
    public static class Dot {
        private final int row;
        private final int column;

        private Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }
}
