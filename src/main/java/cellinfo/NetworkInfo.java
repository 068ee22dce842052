/*
 * Data holder that Gson turns into JSON about cell towers and Wi-Fi. It has only setters, so
 * values go in here and leave through serialization.
 */
package cellinfo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NetworkInfo {

    /**
     * Written as "ct" in JSON, not cellTowers. With Gson's default settings, a field left null is
     * omitted from the output.
     */
    @SerializedName("ct")
    private List<CellTower> cellTowers;

    @SerializedName("connectedWifi")
    private String connectedWifi;
    @SerializedName("availableWifi")
    private ArrayList<String> availableWifi;

    /**
     * The list is stored as given, not copied, so later changes to it appear when this object is
     * serialized.
     */
    public void setCellTowers(List<CellTower> cellTowers) {
        this.cellTowers = cellTowers;
    }

    public void setConnectedWifi(String connectedWifi) {
        this.connectedWifi = connectedWifi;
    }

    public void setAvailableWifi(ArrayList<String> availableWifi) {
        this.availableWifi = availableWifi;
    }

}
