/*
 * Picks an index at random, weighted by the given integer weights.
 */
package frame.utils;

import java.util.Random;

public class ArithmeticUtil {


    /**
     * 随机数
     */
    public static int getRandomInd(int[] probability) {
        Random ran = new Random();
        int ran_num;
        int temp = 0;
        int count = 0;
        for (int i = 0; i < probability.length; i++) {
            count+=probability[i];
        }
        // With weights {1,3} the count is 4, so a draw of 0 returns 0 and a draw of 1 to 3 returns
        // 1. A total of zero or less returns -1.
        if(count>0){
            ran_num = ran.nextInt(count);
            for (int i = 0; i < probability.length; i++) {
                temp += probability[i];
                if (ran_num < temp) {
                    return i;
                }
            }
        }
        return -1;
    }
}
