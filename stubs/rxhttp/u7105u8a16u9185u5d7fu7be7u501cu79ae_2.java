// Stand-in for an RxHttp request class that the app imports under this name (the library is not
// served, and no library provides this name). Only the member the app calls.
package rxhttp;

public class u7105u8a16u9185u5d7fu7be7u501cu79ae_2 {

    /**
     * Starts a request to url (absolute, or relative to a domain of RxHttpUtils).
     */
    public static u6614u5349_2 儈砿辚科圶胎齸狭(String url) {
        return new u6614u5349_2(url);
    }
}
