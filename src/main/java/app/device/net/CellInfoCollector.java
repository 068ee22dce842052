/*
 * Collects the cell towers the device reports and turns each into a CellTower record.
 * getCellInfoList gets the telephony service, derives a radio type label from the phone type, and
 * checks coarse location permission. Before M it reads neighboring cells through reflection and
 * builds each with buildNeighborCell. From M on it reads all cell info and hands GSM and LTE
 * entries to buildGsmCell or buildLteCell. Each builder catches its own exceptions, so a failed
 * read yields a partly filled tower rather than dropping it, while a failure in the list handling
 * ends collection and returns what was gathered so far.
 */
package app.device.net;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;

import cellinfo.CellTower;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class CellInfoCollector {

    /**
     * Returns an empty list when the telephony service is absent, the permission is missing or the
     * platform gives a null list. Otherwise it returns one tower per neighboring cell before M, or
     * one per GSM or LTE entry from M on, in the platform's order; other cell kinds are skipped on
     * that path.
     */
    @SuppressLint("MissingPermission")
    public static List<CellTower> getCellInfoList(Context context) {
        List<CellTower> cellTowerList = new ArrayList<>();
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) return cellTowerList;
            // Stays null for phone types other than GSM and CDMA, and that null is copied into
            // each tower's radio type.
            String radioType = null;
            // The phone type only labels the towers; it does not choose which query runs below.
            int phoneType = tm.getPhoneType();
            if (phoneType == TelephonyManager.PHONE_TYPE_GSM) radioType = "gsm";
            else if (phoneType == TelephonyManager.PHONE_TYPE_CDMA) radioType = "cdma";
            // Permission is checked before any cell query, so a missing grant gives the empty
            // list.
            if (!hasCoarseLocationPermission(context)) return cellTowerList;
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Neighboring cell info is only reachable through reflection on older platforms
                try {
                    Method method = tm.getClass().getDeclaredMethod("getNeighboringCellInfo");
                    method.setAccessible(true);
                    // Each element is cast to NeighboringCellInfo; a different element type raises
                    // ClassCastException, which the catch below handles, and towers added before
                    // it are kept.
                    List cellInfoList = (List) method.invoke(tm);
                    if (cellInfoList == null) return cellTowerList;
                    for (Object aList : cellInfoList) {
                        NeighboringCellInfo cellInfo = (NeighboringCellInfo) aList;
                        cellTowerList.add(buildNeighborCell(cellInfo, radioType));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                List cellInfoList = tm.getAllCellInfo();
                if (cellInfoList == null) return cellTowerList;
                for (int i = 0; i < cellInfoList.size(); i++) {
                    // The raw list is cast per element, and anything other than CellInfoGsm or
                    // CellInfoLte adds no tower.
                    CellInfo cellInfo = (CellInfo) cellInfoList.get(i);
                    if (cellInfo instanceof CellInfoGsm) {
                        cellTowerList.add(buildGsmCell((CellInfoGsm) cellInfo, radioType));
                    } else if (cellInfo instanceof CellInfoLte) {
                        cellTowerList.add(buildLteCell((CellInfoLte) cellInfo, radioType));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cellTowerList;
    }


    public static boolean hasCoarseLocationPermission(Context context) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Fills operator, cell id, LAC and dBm signal from the GSM identity and strength. On P and
     * later the operator comes from getMobileNetworkOperator; earlier it is the MCC and MNC joined
     * as text, e.g. MCC 310 and MNC 260 give "310260".
     */
    @SuppressLint("NewApi")
    private static CellTower buildGsmCell(CellInfoGsm gsmCellInfo, String radioType) {
        CellTower tower = new CellTower();
        try {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                CellSignalStrengthGsm signal = gsmCellInfo.getCellSignalStrength();
                CellIdentityGsm identity = gsmCellInfo.getCellIdentity();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    tower.setOperator(identity.getMobileNetworkOperator());
                } else {
                    tower.setOperator(String.valueOf(identity.getMcc()) + identity.getMnc());
                }
                tower.setCellId(identity.getCid());
                tower.setLac(identity.getLac());
                tower.setSignalStrength(signal.getDbm());
            }
            // Runs after the identity reads, so an exception in them leaves the radio type unset.
            tower.setRadioType(radioType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tower;
    }

    /**
     * Works like buildGsmCell, but the cell id is the LTE CI and the LAC field holds the tracking
     * area code, set before the operator.
     */
    @SuppressLint("NewApi")
    private static CellTower buildLteCell(CellInfoLte lteCellInfo, String radioType) {
        CellTower tower = new CellTower();
        try {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                CellSignalStrengthLte signal = lteCellInfo.getCellSignalStrength();
                CellIdentityLte identity = lteCellInfo.getCellIdentity();
                tower.setCellId(identity.getCi());
                tower.setLac(identity.getTac());
                tower.setSignalStrength(signal.getDbm());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    tower.setOperator(identity.getMobileNetworkOperator());
                } else {
                    tower.setOperator(String.valueOf(identity.getMcc()) + identity.getMnc());
                }
            }
            // Runs after the identity reads, so an exception in them leaves the radio type unset.
            tower.setRadioType(radioType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tower;
    }


    /**
     * Used only on the pre-M path. Signal strength is the RSSI exactly as the platform reports it,
     * with no conversion to dBm, and this builder also records PSC and network type, which the GSM
     * and LTE builders leave unset.
     */
    @SuppressLint("NewApi")
    private static CellTower buildNeighborCell(NeighboringCellInfo neighboringCellInfo, String radioType) {
        CellTower cellTower = new CellTower();
        try {
            cellTower.setCellId(neighboringCellInfo.getCid());
            cellTower.setLac(neighboringCellInfo.getLac());
            cellTower.setSignalStrength(neighboringCellInfo.getRssi());
            cellTower.setPsc(neighboringCellInfo.getPsc());
            cellTower.setNetworkType(neighboringCellInfo.getNetworkType());
            cellTower.setRadioType(radioType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cellTower;
    }

}
