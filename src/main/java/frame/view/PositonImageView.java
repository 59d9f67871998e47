/*
 * An image view that reports its stored position to a single listener when clicked, so one
 * listener can serve many views. setPosition stores the index, which is 0 until set, and each
 * accepted click passes the view and that index on.
 */
package frame.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import frame.utils.ClickUtils;

public class PositonImageView extends AppCompatImageView {
    private OnMyClickListener listener;
    private int position = 0;
    public PositonImageView(Context context) {
       this(context, null);
    }

    public PositonImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PositonImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

   private void init(){
       this.setOnClickListener(new OnClickListener() {
           @Override
           public void onClick(View view) {
               // The listener is called only when ClickUtils.isFastClick() returns true and a
               // listener is set; otherwise the click is dropped.
               if(ClickUtils.isFastClick()){
                   if(listener != null){
                       listener.onClick(view, position);
                   }
               }
           }
       });
   }

    public void setOnMyClickListener(OnMyClickListener listener){
        this.listener = listener;
    }

    public void setPosition(int position){
        this.position = position;
    }

    public interface OnMyClickListener{
        void onClick(View view, int position);
    }
}
