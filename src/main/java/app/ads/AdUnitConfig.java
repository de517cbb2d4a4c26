package app.ads;

import com.google.gson.annotations.SerializedName;

/**
 * 广告单元配置类
 * 用于解析和管理广告单元的配置信息，支持从 JSON 数据自动映射字段
 */
public class AdUnitConfig {
    /** 广告单元 ID */
    @SerializedName("unit_id")
    public String unitId;

    /** SDK 版本号 */
    @SerializedName("sdk_ver_code")
    public Integer sdkVerCode;

    /** 审核用户标识 */
    @SerializedName("audit_user")
    public Integer auditUser;

    /**
     * 获取审核用户标识
     *
     * @return 审核用户标识
     */
    public Integer getAuditUser() {
        return auditUser;
    }

    /**
     * 设置审核用户标识
     *
     * @param auditUser 审核用户标识
     */
    public void setAuditUser(Integer auditUser) {
        this.auditUser = auditUser;
    }

    /**
     * 设置广告单元 ID
     *
     * @param unitId 广告单元 ID
     */
    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * 获取 SDK 版本号
     *
     * @return SDK 版本号
     */
    public Integer getSdkVerCode() {
        return sdkVerCode;
    }

    /**
     * 设置 SDK 版本号
     *
     * @param sdkVerCode SDK 版本号
     */
    public void setSdkVerCode(Integer sdkVerCode) {
        this.sdkVerCode = sdkVerCode;
    }

    /**
     * 获取广告单元 ID
     *
     * @return 广告单元 ID
     */
    public String getUnitId() {
        return unitId;
    }
}
