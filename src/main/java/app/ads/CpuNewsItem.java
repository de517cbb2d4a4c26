package app.ads;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.fentalix.inland.sdk.adcontent.open.ContentItem;

/** A Baidu content-feed (CPU) entry of the news list, with the ad position it was loaded for. */
public class CpuNewsItem extends ContentItem {
    public IBasicCPUData cpuData;
    public String posId;

    public IBasicCPUData getCpuData() {
        return cpuData;
    }

    public void setCpuData(IBasicCPUData cpuData) {
        this.cpuData = cpuData;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    /** The ad position the entry was loaded for, which the click reports carry. */
    public String getSource() {
        return posId;
    }
}
