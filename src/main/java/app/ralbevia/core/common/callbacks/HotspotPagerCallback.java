package app.ralbevia.core.common.callbacks;

import java.util.List;

import pitb.gov.labore.ralbevia.dto.HotSpot;

/**
 * What the dashboard's search and location updates call on the map and list pages.
 */
public interface HotspotPagerCallback {

    void setSites(List<HotSpot> sites);

    void selectSite(HotSpot site);
}
