/*
 * Shows album usage as text and an animated progress bar from the current and total figures in an
 * AlbumSpaceBean.DataBean. Both figures are divided by 1024 once for MB or twice for GB, and
 * limitCurrent with isNeedAdd rounds up to two decimals so a partly used hundredth shows as the
 * next one. getMissionPosition separately maps a role to its index in Key.mRole.
 */
package com.elnenor.kidscamera.family.utils;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elnenor.kidscamera.personal_center.Key;
import com.elnenor.kidscamera.personal_center.bean.AlbumSpaceBean;

import java.text.DecimalFormat;

public class AlbumSpaceUtils {

    public static void setAlbumSpace(AlbumSpaceBean.DataBean data, ProgressBar albumProgress, TextView albumSpace) {
        // data is read before the view check, so it must not be null even when a view is.
        float albumSpaceUsed = data.getCurrent();
        float totalSpace = data.getTotal();
        if (null == albumProgress || null == albumSpace) {
            return;
        }
        //设置进度条最大值为空间总大小
        albumProgress.setMax((int) totalSpace);
        DecimalFormat df = new DecimalFormat("#0.00");
        String albumSpaceStr;

        //计算已使用空间
        if (albumSpaceUsed > 1048566.7f){//约1GB
            albumSpaceStr = "已使用" +df.format(limitCurrent(albumSpaceUsed/1024/1024))+"GB/"
                    +df.format(limitCurrent(totalSpace/1024/1024))+"GB";
        }else if(albumSpaceUsed > 10.24f){
            albumSpaceStr = "已使用" +df.format(limitCurrent(albumSpaceUsed/1024))+"MB/"
                    +df.format(limitCurrent(totalSpace/1024/1024))+"GB";
        }else if(albumSpaceUsed > 0){
            albumSpaceStr = "已使用"+"0.01"+"MB/"
                    +df.format(limitCurrent(totalSpace/1024/1024))+"GB";
        }else{
            albumSpaceStr = "已使用"+"0.00"+"MB/"
                    +df.format(limitCurrent(totalSpace/1024/1024))+"GB";
        }
        albumSpace.setText(albumSpaceStr);

        // Progress runs from 0 to the used amount, truncated to int, over one second, in the same
        // raw units as the max set above.
        ValueAnimator anim = ValueAnimator.ofInt(0, (int)albumSpaceUsed).setDuration(1000);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                albumProgress.setProgress((Integer) animation.getAnimatedValue());
            }
        });
        anim.start();

    }

    /**
     * 格式化已使用空间，使得在页面得到的数值是进一不是进0
     */
    private static float limitCurrent(float current) {
        // The value is scaled by 100 and floored, and one hundredth is added back unless isNeedAdd
        // reports no fraction; negative input is treated as its absolute value. Example: 2.0
        // scales to 200.0 and stays 2.00, while 1.4648 scales to 146.48, floors to 146 and becomes
        // 1.47.
        float abs = Math.abs(current)*100;
        float floor = (float) Math.floor(abs);
        return isNeedAdd(abs)?floor/100: (floor + 1)/100;
    }

    private static boolean isNeedAdd(float fl){
        boolean result = false;
        try {
            // Only the first digit after the point in the float's string form is checked, so
            // 146.05 counts as whole and is not rounded up; no point or any exception gives false.
            String[] split = String.valueOf(fl).split("\\.");
            if (split.length > 1){
                String substring= split[1].substring(0,1);
                if (substring.equals("0")){
                    result = true;
                }else{
                    result = false;
                }
            }else{
                result = false;
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }


    /**
     * 获取角色在任务列表中的位置，找不到时返回-1
     */
    public static int getMissionPosition(int role){
        // Linear scan returning the first index whose entry equals role, or -1 when none matches
        // or the array is empty.
        int length = Key.mRole.length;
        int pos = -1;
        for (int i=0;i<length;i++){
            if(Key.mRole[i].intValue() == role){
                pos = i;
                break;
            }
        }
        return pos;
    }
}
