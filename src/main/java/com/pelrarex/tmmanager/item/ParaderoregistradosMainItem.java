/*
 * Listener contract for registered stops: clickItem receives an AParaderoregistrado, and
 * deleteItem receives it with its position.
 */
package com.pelrarex.tmmanager.item;

import com.pelrarex.tmmanager.data.Get.Paraderoregistrados.AParaderoregistrado;

public interface ParaderoregistradosMainItem {

    void clickItem(AParaderoregistrado item);
    void deleteItem(AParaderoregistrado item,int position);

}
