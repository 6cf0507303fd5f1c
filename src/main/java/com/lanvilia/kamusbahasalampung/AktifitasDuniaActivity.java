/*
 * Supplies the ad identifiers that the activities read. It builds two ad unit ids by joining a
 * ten-character prefix, separators and digit fields, keeps an app id as one literal, and exposes
 * each through its own getter.
 */
package com.lanvilia.kamusbahasalampung;

public class AktifitasDuniaActivity {
    private String ca = "ca-app-pub-[0-9]{16}~[0-9]{10}$";
    private String strip = "-";
    private String garing = "/";

    private String b1 = "0000000000000000";
    private String b2_2 = "000";
    private String b2_1 = "000";
    private String b2_3 = "0000";

    private String i1  = "0000000000000000";
    private String i2_2 = "000";
    private String i2_1 = "000";
    private String i2_3 = "0000";

    // ad unit ids are assembled as "ca-app-pub-<publisher>/<unit>"
    private String banner = ca.substring(0,10)+strip+b1+garing+b2_1+b2_2+b2_3;
    /**
     * Built the same way as the banner id, from the i fields in the order 1, 2, 3, giving 38
     * characters (10 + 1 + 16 + 1 + 10).
     */
    private String interstisial = ca.substring(0,10)+strip+i1+garing+i2_1+i2_2+i2_3;
    private String id_iklan = "ca-app-pub-0000000000000000~0000000000";

    public String getBanner(){
        return banner;
    }
    public String getInterstisial(){
        return interstisial;
    }
    public String getIdAPP(){
        return id_iklan;
    }

}
