/*
 * Robolectric tests for CampaignMapper, which converts campaign table rows to campaign objects and
 * campaign objects back to ContentValues. The tests use a MatrixCursor whose columns mirror the
 * table. A row whose state column is not valid JSON is left out of the list, while idsFromCursor
 * still returns every row's _id as a string.
 */
package inapp.store

import android.database.MatrixCursor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CampaignMapperTest {
    private val mapper = CampaignMapper()
    private val columns = arrayOf("_id", "campaign_id", "type", "status", "state", "priority",
        "last_updated_time", "template_type", "deletion_time", "last_received_time", "campaign_meta")
    private val meta = "{\"campaign_id\":\"c1\",\"last_updated_time\":50,\"template_type\":\"POP_UP\",\"priority\":3}"

    @Test
    fun rowsBecomeCampaignsAndCampaignsBecomeValues() {
        val cursor = MatrixCursor(columns).apply {
            // Full meta JSON whose fields agree with this row's columns.
            addRow(arrayOf(7L, "c1", "general", "ACTIVE", "{\"show_count\":2}", 3, 50, "POP_UP", 900L, 100L, meta))
            // "not json" in state makes this the row that is dropped, leaving two campaigns.
            addRow(arrayOf(8L, "c2", "general", "ACTIVE", "not json", 0, 0, "", 0L, 0L, ""))
            // Empty meta still gives a campaign, with campaignId "c3" and lastUpdatedTime 0.
            addRow(arrayOf(9L, "c3", "smart", "PAUSED", "{}", 0, 0, "", 0L, 0L, ""))
        }
        val campaigns = mapper.campaignListFromCursor(cursor)
        assertEquals(2, campaigns.size)
        // Called after the list has been read, it still returns all three ids, so the cursor's
        // position does not matter to it.
        assertEquals(setOf("7", "8", "9"), mapper.idsFromCursor(cursor))

        val values = mapper.campaignToValues(campaigns[0])
        assertEquals(7L, values.getAsLong("_id"))
        assertEquals("c1", values.getAsString("campaign_id"))
        assertEquals(3L, values.getAsLong("priority"))
        assertEquals(50L, values.getAsLong("last_updated_time"))
        assertEquals("POP_UP", values.getAsString("template_type"))
        assertEquals(900L, values.getAsLong("deletion_time"))
        assertEquals(100L, values.getAsLong("last_received_time"))
        // state goes back into the values as a JSON string that parses again.
        assertEquals(2, org.json.JSONObject(values.getAsString("state")).getInt("show_count"))
        assertEquals("c3", campaigns[1].meta.campaignId)
        assertEquals(0L, campaigns[1].meta.lastUpdatedTime)
    }

    @Test
    fun newCampaignHasNoIdColumnAndEmptyCursorGivesNothing() {
        // An _id of -1 marks a campaign not yet stored. Its values then carry no _id at all.
        val cursor = MatrixCursor(columns).apply { addRow(arrayOf(-1L, "c1", "t", "s", "{}", 0, 0, "", 0L, 0L, meta)) }
        cursor.moveToFirst()
        assertNull(mapper.campaignToValues(mapper.campaignFromCursor(cursor)).get("_id"))
        // A null cursor gives an empty list rather than an exception.
        assertEquals(0, mapper.campaignListFromCursor(null).size)
    }
}
