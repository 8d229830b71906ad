/*
 * A mutable holder filled field by field. PinDetailAdapter prints its text fields, and a field
 * left null shows as "null" in its row.
 */
package pindata;

/** The details of one post office, with the paths its row's taps open. */
public final class PinDetail {
    public String officeName;
    public String pincode;
    public String districtName;
    public String stateName;
    /**
     * Appended after officeName in the row's title.
     */
    public String officeType;
    public String deliveryStatus;
    public String divisionName;
    public String regionName;
    public String circleName;
    public String taluk;
    public String telephone;
    public String relatedSuboffice;
    public String relatedHeadoffice;
    public String path;
    public String districtPath;
    public String stateSlug;
}
