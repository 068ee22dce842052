/*
 * Holds one cell tower's identifiers and radio readings for Gson to serialize. Callers fill it
 * only through the setters, since nothing reads the fields back.
 */
package cellinfo;

import com.google.gson.annotations.SerializedName;

// The JSON keys are the short single-letter ones the payload has always used.
public class CellTower {

    /**
     * An int never passed to its setter is written as 0, so a missing value can't be told apart
     * from a real zero reading.
     */
    @SerializedName("b")
    private int cellId;
    @SerializedName("f")
    private int mcc;
    @SerializedName("g")
    private int mnc;
    @SerializedName("h")
    private int psc;
    @SerializedName("c")
    private int lac;
    @SerializedName("e")
    private int signalStrength;
    @SerializedName("i")
    private int networkType;
    /**
     * A String left unset stays null, and with Gson's default settings null fields are left out
     * rather than written.
     */
    @SerializedName("a")
    private String operator;
    @SerializedName("d")
    private String radioType;

    public void setCellId(int cellId) {
        this.cellId = cellId;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public void setMcc(int mcc) {
        this.mcc = mcc;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setRadioType(String radioType) {
        this.radioType = radioType;
    }

    public void setPsc(int psc) {
        this.psc = psc;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setMnc(int mnc) {
        this.mnc = mnc;
    }

    public void setLac(int lac) {
        this.lac = lac;
    }
}
