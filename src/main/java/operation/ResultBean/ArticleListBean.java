/*
 * Parsed reply whose data wraps a list named article; each entry has a title, description,
 * add_time, img and link, all strings. The extra DataBean level mirrors the reply's nesting, so
 * reaching an entry goes through getData().getArticle().get(i), and either step can return null.
 */
package operation.ResultBean;

import java.util.List;

public class ArticleListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ArticleBean> article;

        public List<ArticleBean> getArticle() {
            return article;
        }

        public void setArticle(List<ArticleBean> article) {
            this.article = article;
        }

        public static class ArticleBean {

            private String title;
            private String description;
            /**
             * add_time is kept as text, so sorting by it compares characters unless it is parsed
             * first.
             */
            private String add_time;
            private String img;
            private String link;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }
    }
}
