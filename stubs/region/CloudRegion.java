// Stand-in for the Huawei Cloud SDK region type, under the name the app's code uses (region.CloudRegion):
// a region named by its id, e.g. "cn-north-4".
package region;

public class CloudRegion {
    private final String id;

    private CloudRegion(String id) {
        this.id = id;
    }

    public static CloudRegion valueOf(String id) {
        if (id == null || id.isEmpty()) {
            throw new IllegalArgumentException("region id is empty");
        }
        return new CloudRegion(id);
    }

    public String getId() {
        return id;
    }
}
