/*
 * Base for page-change animations: a subclass animates from the current view to the next and
 * reports start and end through the listener. getAddType returns none unless overridden.
 */
package cn.garmevio.framework;

import android.view.View;

public abstract class AnimatorHolder{
        public interface AnimatorListener{
                public void OnAnimationStart();
                public void OnAnimationEnd();
        }

        public abstract void doAnimation(View currView,View nextView,final AnimatorListener listener);

        public enum AddType{
                none,
                pre,
                last
        }

        public AddType getAddType(){
                return AddType.none;
        }
}
