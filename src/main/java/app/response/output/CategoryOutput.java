package app.response.output;

/** One category of a POI. */
public final class CategoryOutput {
    public String categoryId;
}
