// Stand-in for an internal class of the GroMore (msdk) SDK, obfuscated name kept: the bidding adapters only cast to it and look its fields up by reflection.
package bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_19do;

public class b {
}
