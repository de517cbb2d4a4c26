/*
 * Chooses a dual-SIM backend for the device and hands out that backend's SIM snapshot as a
 * SimSlotInfo. getInstance gives one shared manager, resolveBase picks and caches a DualsimBase in
 * a static field, and getSimInfo or refresh ask that backend to update itself from a Context.
 * getSimInfo reads the device only when the backend holds no snapshot yet, while refresh always
 * re-reads. SimSlotInfo stores values for two slots and maps a subscription id to the name,
 * number, operator or index of the slot that has it.
 */
package sdk.base.dualsim.siminfo;

import android.content.Context;
import android.text.TextUtils;

import app.ads.StringDecoder;

public class SimInfoManager {

    /**
     * Created lazily by getInstance with no locking; being public and static, any code can also
     * replace it.
     */
    public static SimInfoManager instance;
    /**
     * Static, so every SimInfoManager shares the chosen backend; resolveBase chooses again only
     * after this is set back to null.
     */
    public static DualsimBase activeBase;

    public static SimInfoManager getInstance() {
        if (instance == null) {
            instance = new SimInfoManager();
        }
        return instance;
    }

    /**
     * The backend updates only when it has no snapshot yet, so later calls return the same cached
     * values; call refresh to re-read the device.
     */
    public SimSlotInfo getSimInfo(Context ctx) {
        DualsimBase src = this.resolveBase(ctx);
        if (src.getSimInfo() == null) {
            src.update(ctx);
        }
        return src.getSimInfo();
    }

    // Picks the first dual-SIM implementation that works on this device and caches it.
    public DualsimBase resolveBase(Context ctx) {
        if (activeBase != null) {
            return activeBase;
        }
        // DualSimSmsHelper wins when it reports support, but if both slots report state 0 from it,
        // DefaultDualsim is used in its place; the later branches are tried only when the helper
        // reports no support.
        if (DualSimSmsHelper.getInstance(ctx).isDualSimSupported()) {
            boolean pair = DualSimSmsHelper.getInstance(ctx).getSimStateForSlot(0) == 0
                    && DualSimSmsHelper.getInstance(ctx).getSimStateForSlot(1) == 0;
            if (pair) {
                activeBase = DefaultDualsim.getInstance(ctx);
            } else {
                activeBase = DualSimSmsHelper.getInstance(ctx);
            }
        } else if (ReflectDualsim.getInstance(ctx).detectDualSim()) {
            activeBase = ReflectDualsim.getInstance(ctx);
        } else if (DualSimProbe.getInstance(ctx).isDualSim(ctx)) {
            activeBase = DualSimProbe.getInstance(ctx);
        } else {
            activeBase = DefaultDualsim.getInstance(ctx);
        }
        return activeBase;
    }

    /**
     * Always calls update on the resolved backend, even if a snapshot exists; returning this
     * allows refresh(ctx).getSimInfo(ctx).
     */
    public SimInfoManager refresh(Context ctx) {
        resolveBase(ctx).update(ctx);
        return this;
    }

    /**
     * Defaults give state 1 in both slots, so getSimMode is 0, and -1 ids; with defaults,
     * getNameBySubId(getDefaultSubId()) looks up -1, which matches subIdSlot1 and yields
     * nameSlot1, an empty string.
     */
    public static class SimSlotInfo {
        public String nameSlot1 = "";
        public String nameSlot2 = "";
        public String operatorSlot1 = "";
        public String operatorSlot2 = "";
        public int simState1 = 1;
        public int simState2 = 1;
        public int subIdSlot1 = -1;
        public int subIdSlot2 = -1;
        public int indexSlot1 = -1;
        public int indexSlot2 = -1;
        public String numberSlot1 = "";
        public String numberSlot2 = "";
        public String deviceId = "";
        public int defaultSubId = -1;

        /**
         * Both branches look up the name for getDefaultSubId, so the result depends only on that
         * id.
         */
        public String getName(Context ctx) {
            if (isDualSimActive()) {
                return getNameBySubId(getDefaultSubId());
            }
            return getNameBySubId(getDefaultSubId());
        }

        public String getNumber(Context ctx) {
            if (isDualSimActive()) {
                return getNumberBySubId(getDefaultSubId());
            }
            return getNumberBySubId(getDefaultSubId());
        }

        /**
         * With only one slot ready, the ready slot's id is used, e.g. simState1=1, simState2=5
         * gives subIdSlot2; with both ready the stored defaultSubId is returned; with none ready,
         * -1.
         */
        public int getDefaultSubId() {
            return getSimMode() == 1 ? (simState1 == 5 ? getSubIdSlot1() : getSubIdSlot2()) :
                    isDualSimActive() ? getDefaultSubIdValue() : -1;
        }

        public String getOperatorName(Context ctx) {
            if (isDualSimActive()) {
                return getOperatorBySubId(getDefaultSubId());
            }
            return getOperatorBySubId(getDefaultSubId());
        }

        /**
         * Slot 1 is checked first, so if both slots hold the same id, slot 1's value is returned;
         * no match gives an empty string.
         */
        public String getNameBySubId(int id) {
            if (subIdSlot1 == id) return nameSlot1;
            if (subIdSlot2 == id) return nameSlot2;
            return "";
        }

        public String getNumberBySubId(int id) {
            if (subIdSlot1 == id) return numberSlot1;
            if (subIdSlot2 == id) return numberSlot2;
            return "";
        }

        // 2 when both SIMs are in state 5 (ready), 1 when only one is, otherwise 0.
        public int getSimMode() {
            if (simState1 == 5 && simState2 == 5) return 2;
            if (simState1 == 5 || simState2 == 5) return 1;
            return 0;
        }

        /**
         * Slots 1 to 5 each pick their own decoded text, and any other value, including 0 or
         * negatives, takes the default branch.
         */
        public String getSlotLabel(int slot) {
            StringBuilder sb = new StringBuilder();
            switch (slot) {
                case 1: sb.append(StringDecoder.decode("")); break;
                case 2: sb.append(StringDecoder.decode("")); break;
                case 3: sb.append(StringDecoder.decode("")); break;
                case 4: sb.append(StringDecoder.decode("")); break;
                case 5: sb.append(StringDecoder.decode("")); break;
                default: sb.append(StringDecoder.decode("")); break;
            }
            return sb.toString();
        }

        /**
         * Returns the subscription id, not the index, of the slot whose operator equals op exactly
         * and case-sensitively; empty or null op returns -1 early, so slots still holding the
         * default empty operator never match.
         */
        public int findSlotByOperator(String op) {
            if (TextUtils.isEmpty(op)) return -1;
            if (op.equals(operatorSlot1)) return subIdSlot1;
            if (op.equals(operatorSlot2)) return subIdSlot2;
            return -1;
        }

        /**
         * Uses the same slot-1-first matching as the other by-id lookups and returns -1 when
         * neither slot has the id.
         */
        public int getIndexBySubId(int id) {
            if (subIdSlot1 == id) return indexSlot1;
            if (subIdSlot2 == id) return indexSlot2;
            return -1;
        }

        public String getOperatorBySubId(int id) {
            if (subIdSlot1 == id) return operatorSlot1;
            if (subIdSlot2 == id) return operatorSlot2;
            return "";
        }

        /**
         * The name and operator setters and setNumberSlot1 skip null and keep the previous value,
         * so fields they set never become null through them.
         */
        public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
        public void setDefaultSubId(int id) { this.defaultSubId = id; }
        public void setNameSlot1(String name) { if (name != null) this.nameSlot1 = name; }
        public void setNameSlot2(String name) { if (name != null) this.nameSlot2 = name; }
        public void setOperatorSlot1(String op) { if (op != null) this.operatorSlot1 = op; }
        public void setOperatorSlot2(String op) { if (op != null) this.operatorSlot2 = op; }
        public void setNumberSlot1(String num) { if (num != null) this.numberSlot1 = num; }
        public void setNumberSlot2(String num) { this.numberSlot2 = num; }
        public void setSubIdSlot1(int id) { this.subIdSlot1 = id; }
        public void setSubIdSlot2(int id) { this.subIdSlot2 = id; }
        public void setSimState1(int state) { this.simState1 = state; }
        public void setSimState2(int state) { this.simState2 = state; }
        public void setIndexSlot1(int idx) { this.indexSlot1 = idx; }
        public void setIndexSlot2(int idx) { this.indexSlot2 = idx; }

        public String getDeviceId() { return deviceId; }
        public int getDefaultSubIdValue() { return defaultSubId; }
        public String getNameSlot1() { return nameSlot1; }
        public String getNameSlot2() { return nameSlot2; }
        public String getOperatorSlot1() { return operatorSlot1; }
        public String getOperatorSlot2() { return operatorSlot2; }
        public String getNumberSlot1() { return numberSlot1; }
        public String getNumberSlot2() { return numberSlot2; }
        public int getSubIdSlot1() { return subIdSlot1; }
        public int getSubIdSlot2() { return subIdSlot2; }
        public int getSimState1() { return simState1; }
        public int getSimState2() { return simState2; }
        public int getIndexSlot1() { return indexSlot1; }
        public int getIndexSlot2() { return indexSlot2; }

        /**
         * Same condition as getSimMode returning 2.
         */
        public boolean isDualSimActive() {
            return simState1 == 5 && simState2 == 5;
        }

        /**
         * Each field follows a decoded label; string fields are followed by a single quote, and
         * the text ends with a closing brace.
         */
        @Override
        public String toString() {
            return new StringBuilder()
                    .append(StringDecoder.decode("")).append(nameSlot1).append('\'')
                    .append(StringDecoder.decode("")).append(nameSlot2).append('\'')
                    .append(StringDecoder.decode("")).append(operatorSlot1).append('\'')
                    .append(StringDecoder.decode("")).append(operatorSlot2).append('\'')
                    .append(StringDecoder.decode("")).append(simState1)
                    .append(StringDecoder.decode("")).append(simState2)
                    .append(StringDecoder.decode("")).append(subIdSlot1)
                    .append(StringDecoder.decode("")).append(subIdSlot2)
                    .append(StringDecoder.decode("")).append(indexSlot1)
                    .append(StringDecoder.decode("")).append(indexSlot2)
                    .append(StringDecoder.decode("")).append(numberSlot1).append('\'')
                    .append(StringDecoder.decode("")).append(numberSlot2).append('\'')
                    .append(StringDecoder.decode("")).append(deviceId).append('\'')
                    .append(StringDecoder.decode("")).append(defaultSubId)
                    .append('}')
                    .toString();
        }
    }

    /**
     * Decoded once, when the class is initialized.
     */
    public static final String DECODED_TEXT = StringDecoder.decode("");
}
