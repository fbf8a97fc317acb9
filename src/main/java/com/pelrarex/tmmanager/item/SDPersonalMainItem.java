/*
 * Listener contract: clickItem gets the chosen ASDPersonal entry, and deleteItem also gets its
 * position.
 */
package com.pelrarex.tmmanager.item;

import com.pelrarex.tmmanager.data.Get.Serviciosdatos.ASDPersonal;

public interface SDPersonalMainItem {

    void clickItem(ASDPersonal item);
    void deleteItem(ASDPersonal item,int position);

}
