// Stand-in for the push SDK's in-app campaign entity: one stored campaign row.
package de;

public class CampaignEntity {
    public final long id;
    public final String type;
    public final String status;
    public final long deletionTime;
    public final long lastReceivedTime;
    public final CampaignMeta meta;
    public final CampaignState state;

    /** Row id (-1 when new), type, status, deletion time, last received time, meta, state. */
    public CampaignEntity(long id, String type, String status, long deletionTime, long lastReceivedTime, CampaignMeta meta, CampaignState state) {
        this.id = id;
        this.type = type;
        this.status = status;
        this.deletionTime = deletionTime;
        this.lastReceivedTime = lastReceivedTime;
        this.meta = meta;
        this.state = state;
    }
}
