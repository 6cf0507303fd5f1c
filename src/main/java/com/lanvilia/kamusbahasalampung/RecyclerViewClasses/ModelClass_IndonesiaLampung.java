/*
 * Mutable holder for one Indonesian-to-Lampung row, filled through its constructor and read by
 * DatabaseRecyclerAdapter.
 */
package com.lanvilia.kamusbahasalampung.RecyclerViewClasses;

public class ModelClass_IndonesiaLampung {
    /**
     * The adapter treats id 0 as a status row when the Indonesian field holds one of its fixed
     * messages.
     */
    int id;
    String indonesia;
    /**
     * In a status row this holds the second message line, which is shown without the dialect
     * label.
     */
    String lampung_dialek_a;
    /**
     * Status rows leave this unused because the adapter hides the dialect O line for them.
     */
    String lampung_dialek_o;

    public ModelClass_IndonesiaLampung(int id, String indonesia, String lampung_dialek_a,String lampung_dialek_o) {
        this.id = id;
        this.indonesia = indonesia;
        this.lampung_dialek_a = lampung_dialek_a;
        this.lampung_dialek_o = lampung_dialek_o;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    public String getIndonesia() {
        return indonesia;
    }

    public void setIndonesia(String indonesia) {
        this.indonesia = indonesia;
    }

    public String getLampung_dialek_a() {
        return lampung_dialek_a;
    }

    public void setLampung_dialek_a(String lampung_dialek_a) {
        this.lampung_dialek_a = lampung_dialek_a;
    }

    public String getLampung_dialek_o() {
        return lampung_dialek_o;
    }

    public void setLampung_dialek_o(String lampung_dialek_o) {
        this.lampung_dialek_o = lampung_dialek_o;
    }
}
