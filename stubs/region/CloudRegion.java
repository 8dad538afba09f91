// Stand-in for the Huawei Cloud SDK region type, under the name the app's code uses (region.CloudRegion):
// a region named by its id, e.g. "cn-north-4". The stand-in client reaches no region, so the id isn't kept.
package region;

public class CloudRegion {
    private CloudRegion() {
    }

    public static CloudRegion valueOf(String id) {
        return new CloudRegion();
    }
}
