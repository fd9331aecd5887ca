/*
 * A numeric EditText limited to six digits that draws its own look: one rounded outline split into
 * six equal cells, with a filled dot for each typed character. The cursor and background are
 * hidden, so what the user sees comes only from onDraw.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Description:六位支付密码输入框。画出六个格子，每输入一位在格子中画一个圆点
 */
public class PasswordInputView extends EditText {
    private static final int LENGTH = 6;
    private Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRect = new RectF();

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // The border stroke is one dp wide.
        mBorderPaint.setStrokeWidth(density);
        mBorderPaint.setColor(Color.parseColor("#cccccc"));
        mDotPaint.setColor(Color.BLACK);
        // The length filter keeps the text to six characters at most, so the dot loop never draws
        // past the last cell.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * The typed text itself is never drawn, only the boxes and a dot per digit.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the outline inside the view, so its edges are not
        // clipped.
        float half = mBorderPaint.getStrokeWidth() / 2;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(mRect, 8, 8, mBorderPaint);
        // Example: width 600 and height 100 give cells 100 wide, dividers from 100 to 500 and a
        // dot radius of 12.5. The third digit's dot is centred at 250, 50.
        float box = (float) getWidth() / LENGTH;
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(box * i, 0, box * i, getHeight(), mBorderPaint);
        }
        float radius = Math.min(box, getHeight()) / 8;
        for (int i = 0; i < getText().length(); i++) {
            canvas.drawCircle(box * i + box / 2, getHeight() / 2f, radius, mDotPaint);
        }
    }
}
