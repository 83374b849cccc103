package flc.ast.home.model;

/**
 * An entry of a tag's child resources (ApiService.getHomeList); nothing reads its fields.
 */
public class HomeAllModel {
}
