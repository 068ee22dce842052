/*
 * Converts between campaign database rows and CampaignEntity objects. Reads go through Cursor
 * positions: campaignListFromCursor walks the rows and calls campaignFromCursor, which parses the
 * meta and state JSON columns. Writes build ContentValues keyed by column name. Cursors are never
 * closed here, so the caller keeps ownership.
 */
package inapp.store;

import android.content.ContentValues;
import android.database.Cursor;

import de.CampaignEntity;
import de.CampaignMeta;
import de.CampaignState;

import java.util.ArrayList;
import java.util.HashSet;

import common.MoEUtils;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

class CampaignMapper {

    private CampaignMeta parseCampaignMeta(Cursor cursor) throws JSONException {

        // Columns are read by position, so the query must return them in the order these indexes
        // assume.
        final String meta = cursor.getString(10);

        // Without stored meta, a minimal meta is built from the campaign id in column 1, with zero
        // times and null for the rest.
        if (MoEUtils.isStringEmpty(meta))
        {
            String campaignId  = cursor.getString(1);

            return new CampaignMeta(campaignId, null, 0L, 0L, null, null, null, null);
        }

        return CampaignMeta.fromJson(new JSONObject(meta));
    }

    private CampaignState parseCampaignState(Cursor cursor) throws JSONException {

        final String state = cursor.getString(4);
        return CampaignState.fromJson(new JSONObject(state));
    }

    HashSet<String> idsFromCursor(Cursor cursor) {
        HashSet<String> set = new HashSet<>();
        if(cursor == null) {
            return set;
        }

        // Collects column 0 of every row; duplicates collapse, and an empty cursor gives an empty
        // set.
        if(cursor.moveToFirst()) {
            do {
                set.add(cursor.getString(0));
            } while(cursor.moveToNext());
        }

        return set;
    }

    ArrayList<CampaignEntity> campaignListFromCursor(Cursor cursor) {

        ArrayList<CampaignEntity> campaignList = new ArrayList<>();

        if (cursor == null) {
            return campaignList;
        }

        if (cursor.moveToFirst()) {
            do {
                // A row that fails to map is logged and skipped, so one bad JSON column does not
                // drop the other campaigns.
                try {
                    campaignList.add(campaignFromCursor(cursor));
                } catch (Exception e) {
                    Logger.errorWithException("InApp_5.1.00_MarshallingHelper campaignListFromCursor() : ", e);
                }
            } while (cursor.moveToNext());
        }

        return campaignList;
    }

    /**
     * Holds only the state column, so an update writes the state without touching the other
     * columns.
     */
    ContentValues stateToValues(CampaignState state) {

        ContentValues stateValues = new ContentValues();
        stateValues.put("state", CampaignState.toJson(state).toString());
        return stateValues;
    }

    ContentValues campaignToValues(CampaignEntity campaign) {

        ContentValues values = new ContentValues();

        // An id of -1 marks an entity without a row id, so _id is left out of the values.
        if (campaign.id != -1) {
            values.put("_id", campaign.id);
        }

        values.put("campaign_id", campaign.meta.campaignId);
        values.put("type", campaign.type);
        values.put("status", campaign.status);
        values.put("state", CampaignState.toJson(campaign.state).toString());
        // Priority, update time and template type are copied out of the meta into their own
        // columns, while the full meta also goes in as JSON below.
        values.put("priority", campaign.meta.delivery.priority);
        values.put("last_updated_time", campaign.meta.lastUpdatedTime);
        values.put("template_type", campaign.meta.templateType);
        values.put("deletion_time", campaign.deletionTime);
        values.put("last_received_time", campaign.lastReceivedTime);
        values.put("campaign_meta", CampaignMeta.toJson(campaign.meta).toString());

        return values;
    }

    CampaignEntity campaignFromCursor(Cursor cursor) throws JSONException {

        // Any JSONException from the meta or state column reaches the caller.
        return new CampaignEntity(cursor.getLong(0),
                cursor.getString(2),
                cursor.getString(3),
                cursor.getLong(8),
                cursor.getLong(9),
                parseCampaignMeta(cursor),
                parseCampaignState(cursor));
    }
}
