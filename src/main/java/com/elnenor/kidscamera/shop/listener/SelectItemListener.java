/*
 * Interface callback that reports two flags whenever a selection changes.
 */
package com.elnenor.kidscamera.shop.listener;

public interface SelectItemListener
{
    public void selectAll(boolean isAll , boolean isChecked);
}
