package model;

/**
 * One category of the home screen's row; its name is matched against a template's categoryName.
 */
public class CategoryItem {
    public String id;
    public String name;
    public String image;
}
