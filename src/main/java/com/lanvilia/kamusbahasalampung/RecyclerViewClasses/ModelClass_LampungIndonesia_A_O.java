/*
 * Mutable holder for one Lampung-to-Indonesian row, read by
 * DatabaseRecyclerAdapterLampungIndonesia through its getters.
 */
package com.lanvilia.kamusbahasalampung.RecyclerViewClasses;

public class ModelClass_LampungIndonesia_A_O {
    /**
     * Together with a fixed message in the Lampung field, id 0 marks a status row in the adapter.
     */
    int id;
    String lampung;
    /**
     * In a status row this holds the second message line, shown without the "Indonesia : " prefix.
     */
    String indonesia;
    /**
     * Must not be null for entry rows; an empty string makes the adapter hide the script line.
     */
    String aksara;
    String dialek;

    public ModelClass_LampungIndonesia_A_O(int id, String lampung, String indonesia,String aksara,String dialek) {
        this.id = id;
        this.lampung = lampung;
        this.indonesia = indonesia;
        this.aksara = aksara;
        this.dialek = dialek;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLampung() {
        return lampung;
    }

    public void setLampung(String lampung) {
        this.lampung = lampung;
    }

    public String getIndonesia() {
        return indonesia;
    }

    public void setIndonesia(String indonesia) {
        this.indonesia = indonesia;
    }
    public String getAksara() {
        return aksara;
    }

    public void setAksara(String aksara) {
        this.aksara = aksara;
    }

    public String getDialek() {
        return dialek;
    }

    public void setDialek(String dialek) {
        this.dialek = dialek;
    }
}
