/*
 * A FrameLayout that gives every BaseInterface callback an empty body, so subclasses such as IPage
 * override only what they need. The boolean hooks return false, leaving each event unhandled.
 */
package cn.garmevio.framework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

public class BasePage extends FrameLayout implements BaseInterface{
        public BasePage(Context context) {
                super(context);
        }

        public BasePage(Context context, AttributeSet attrs) {
                super(context, attrs);
        }

        public BasePage(Context context, AttributeSet attrs, int defStyle) {
                super(context, attrs, defStyle);
        }

        public void onCreate(Bundle savedInstanceState){

        }

        public void onStart(){

        }

        public void onRestoreInstanceState(Bundle savedInstanceState){

        }

        public void onRestart(){

        }

        public void onResume(){

        }

        /**
         * Returning false passes key handling back to the caller; IPage overrides this and
         * onActivityKeyUp to catch the back key.
         */
        public boolean onActivityKeyDown(int keyCode, KeyEvent event){
                return false;
        }

        public boolean onActivityKeyUp(int keyCode, KeyEvent event){
                return false;
        }

        public boolean onActivityResult_2(int requestCode, int resultCode, Intent data){
                return false;
        }

        public boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                return false;
        }

        public void onSaveInstanceState(Bundle outState){

        }

        public void onPause(){

        }

	/**
	 * Extra empty hook that is not part of BaseInterface.
	 */
	public void onClose(){}

        public void onStop(){

        }

        public void onDestroy(){

        }
}
