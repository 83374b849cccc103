/*
 * Holds one banner entry: an image URL or a resource id, plus a title and a view type. Static
 * helpers build entry lists from BannerBean items and produce random colour strings.
 */
package flc.ast.home.banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DataBean {
    public String imageUrl;
    /**
     * Left null by the URL constructor, just as imageUrl is left null by this resource
     * constructor.
     */
    public Integer imageRes;
    public String title;
    public int viewType;

    public DataBean(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }
    public DataBean(Integer imageRes, String title, int viewType) {
        this.imageRes = imageRes;
        this.title = title;
        this.viewType = viewType;
    }

    /**
     * Builds one random colour per image; a count of zero or less gives an empty list.
     */
    public static List<String> getColors(int imageCount) {
        List<String> colors = new ArrayList<>();
        for (int i = 0; i < imageCount; i++) {
            colors.add(getRandColor());
        }
        return colors;
    }

    public static String getRandColor() {
        //用于生成0~255的随机整数
        Random random = new Random();
        //生成0~255以16进制表示的字符
        String r = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String g = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String b = Integer.toHexString(random.nextInt(256)).toUpperCase();
        //判断生成的字符是否只有一位，是则前面补“0”
        r = r.length() == 1 ? "0" + r : r;
        g = g.length() == 1 ? "0" + g : g;
        b = b.length() == 1 ? "0" + b : b;
        return "#" + r + g + b;
    }

    public static List<DataBean> getTestData(List<BannerBean> bannerList) {
        List<DataBean> list = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            // The list index becomes the viewType, so entries get types 0, 1, 2 and so on in
            // order.
            list.add(new DataBean(bannerList.get(i).getUrl(),bannerList.get(i).getName(), i));
        }
        return list;
    }
}
