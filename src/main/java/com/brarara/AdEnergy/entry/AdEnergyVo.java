package com.brarara.AdEnergy.entry;

import java.util.List;
import java.util.Map;

/**
 * The ad-download server's reply: days since the device first connected, its state and the apps
 * offered for download (each as the server's key/value object).
 */
public class AdEnergyVo {
    public float connectday;
    public int state;
    public List<Map<String, Object>> data;
}
