/*
 * Listener contract: clickItem gets the chosen APersonal, and deleteItem also gets its position.
 */
package com.pelrarex.tmmanager.item;

import com.pelrarex.tmmanager.data.Get.Personal.APersonal;

public interface PersonalMainItem {

    void clickItem(APersonal item);
    void deleteItem(APersonal item,int position);

}
