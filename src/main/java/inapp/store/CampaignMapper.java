package inapp.store;

import android.content.ContentValues;
import android.database.Cursor;

import de.f_2;

import java.util.ArrayList;
import java.util.HashSet;

import common.MoEUtils;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

class CampaignMapper {

    private de.a_2 parseCampaignMeta(Cursor cursor) throws JSONException {

        final String meta = cursor.getString(10);

        if (MoEUtils.isStringEmpty(meta))
        {
            String campaignId  = cursor.getString(1);

            return new de.a_2(campaignId, null, 0L, 0L, null, null, null, null);
        }

        return de.a_2.a(new JSONObject(meta));
    }

    private de.b_2 parseCampaignState(Cursor cursor) throws JSONException {

        final String state = cursor.getString(4);
        return de.b_2.a(new JSONObject(state));
    }

    HashSet<String> idsFromCursor(Cursor cursor) {
        HashSet<String> set = new HashSet<>();
        if(cursor == null) {
            return set;
        }

        if(cursor.moveToFirst()) {
            do {
                set.add(cursor.getString(0));
            } while(cursor.moveToNext());
        }

        return set;
    }

    ArrayList<f_2> campaignListFromCursor(Cursor cursor) {

        ArrayList<f_2> campaignList = new ArrayList<>();

        if (cursor == null) {
            return campaignList;
        }

        if (cursor.moveToFirst()) {
            do {
                try {
                    campaignList.add(campaignFromCursor(cursor));
                } catch (Exception e) {
                    Logger.e("InApp_5.1.00_MarshallingHelper campaignListFromCursor() : ", e);
                }
            } while (cursor.moveToNext());
        }

        return campaignList;
    }

    ContentValues stateToValues(de.b_2 state) {

        ContentValues stateValues = new ContentValues();
        stateValues.put("state", de.b_2.b(state).toString());
        return stateValues;
    }

    ContentValues campaignToValues(f_2 campaign) {

        ContentValues values = new ContentValues();

        if (campaign.a != -1) {
            values.put("_id", campaign.a);
        }

        values.put("campaign_id", campaign.f.a);
        values.put("type", campaign.b);
        values.put("status", campaign.c);
        values.put("state", de.b_2.b(campaign.g).toString());
        values.put("priority", campaign.f.g.a);
        values.put("last_updated_time", campaign.f.d);
        values.put("template_type", campaign.f.f);
        values.put("deletion_time", campaign.d);
        values.put("last_received_time", campaign.e);
        values.put("campaign_meta", de.a_2.b(campaign.f).toString());

        return values;
    }

    f_2 campaignFromCursor(Cursor cursor) throws JSONException {

        final f_2 Campaign = new f_2(cursor.getLong(0),
                cursor.getString(2),
                cursor.getString(3),
                cursor.getLong(8),
                cursor.getLong(9),
                parseCampaignMeta(cursor),
                parseCampaignState(cursor));

        return Campaign;
    }
}
