package com.pelrarex.tmmanager.data.Get.Serviciosdatos;

/** One element of the "ASDRequisitos" list of Serviciosdatos; the app reads none of its fields. */
public class ASDRequisito {
}
