/*
 * Search screen that reads an integer type from its launching intent and uses it to word the
 * search box hint and to pick which result activity a keyword opens. init loads the saved search
 * history from the local database newest first, shows at most 20 entries, and adds a footer row
 * that wipes the history. A text watcher keeps the right-hand button label and the isSure flag in
 * step with whether the box holds text. That flag decides whether the button starts a search,
 * storing a keyword only the first time it is used, or closes the screen.
 */
package com.quavifen.fanxiansheng.fragment1.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment1.adapter.SearchHistoryAdapter;
import com.quavifen.fanxiansheng.fragment2.activity.DetailedClassificationActivity;

import config.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import open.dao.Search;
import open.dao.greendao.SearchDao;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 搜索页面 1 到 5
 * 1，京东
 * 2，拼多多
 * 3，唯品会
 * 4，淘宝
 * 5，考拉
 */

public class SearchActivity extends BaseActivity {
    @BindView(R.id.iv_s)
    ImageView ivS;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.rl_search)
    LinearLayout rlSearch;
    /**
     * Right-hand button label, switched between the search and cancel texts by the text watcher.
     */
    @BindView(R.id.s_or_c)
    TextView sOrC;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.lv_main)
    ListView lvMain;
    private SearchHistoryAdapter mAdapter;
    /**
     * Entries shown in the list; a clicked row's position indexes into this list, so it must stay
     * the list the adapter shows.
     */
    private List<Search> mList;
    private SearchDao mDao;
    /**
     * Type code from the launching intent's "type" extra, 0 when the extra is absent; values 1 to
     * 5 each select a result screen.
     */
    private int mType;
    private View mFooterView;
    /**
     * True while the search box holds text; decides whether the ll_cancel button searches or
     * closes the screen.
     */
    private boolean isSure = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public int setLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        mType = intent.getIntExtra("type", 0);
        mDao = MyApplication.getInstances().getDaoSession().getSearchDao();
        etSearchContent.setHint(getEditTextHint());

        //加载footer数据
        LayoutInflater minflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so it appears only once it is added as the list footer.
        mFooterView = minflater.inflate(R.layout.listview_footer_clear, null);
        mFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes every stored keyword, not only the 20 shown, then empties the shown list
                // and removes the footer so no clear row is left over an empty list.
                mDao.deleteAll();
                mList.clear();
                mAdapter.notifyDataSetChanged();
                lvMain.removeFooterView(mFooterView);
            }
        });

        //搜索框变化监听
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //有内容时显示搜索键，否则显示取消键
                if (s.length() > 0) {
                    sOrC.setText("搜索");
                    isSure = true;
                    llClear.setVisibility(View.VISIBLE);
                } else {
                    sOrC.setText("取消");
                    isSure = false;
                    llClear.setVisibility(View.GONE);
                }
            }
        });

        initListView();

    }

    private void initListView() {
        //获取数据库中的列表
        QueryBuilder<Search> searchListQueryBuilder = mDao.queryBuilder();
        // Newest first by add time. For example, with 25 stored rows, rows 0 to 19 are copied into
        // a new list and the 5 oldest stay in the database but are not shown.
        List<Search> searchList = searchListQueryBuilder.orderDesc(SearchDao.Properties.Addtime).list();
        //如果超过20条历史数据，截取前20条数据
        mList = searchList;
        if (searchList.size() > 20) {
            mList = new ArrayList<>();
            for (int i = 0; i < 20; i++) {
                mList.add(searchList.get(i));
            }
        }

        mAdapter = new SearchHistoryAdapter(SearchActivity.this, mList);
        lvMain.setAdapter(mAdapter);
        // The footer is added only when there is history to clear.
        if (mList.size() > 0) {
            lvMain.addFooterView(mFooterView);
        }


        lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Opening a history entry starts its result screen without writing to the
                // database.
                initSearchResultActivity(mList.get(i).getKeywords());
            }
        });

    }

    @OnClick({R.id.ll_clear, R.id.ll_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_clear:
                //清空搜索框内容
                etSearchContent.setText("");
                break;
            // With text in the box this button searches; with an empty box isSure is false and the
            // screen closes.
            case R.id.ll_cancel:
                //点击搜索
                if (isSure) {
                    String keywords = etSearchContent.getText().toString();
                    // The result screen is started before the keyword is stored.
                    initSearchResultActivity(keywords);
                    //获取之前的结果
                    QueryBuilder<Search> glossaryQueryBuilder = mDao.queryBuilder();
                    // Exact keyword match: an existing keyword is not inserted again and keeps its
                    // add time, so searching it again does not move it up the history.
                    List<Search> glossaryList = glossaryQueryBuilder.where(SearchDao.Properties.Keywords.eq(keywords)).list();
                    if (glossaryList.size() == 0) {
                        //如果没有，在数据库中添加数据
                        UUID uuid = UUID.randomUUID();
                        long addTime = System.currentTimeMillis();
                        Search search = new Search();
                        // The id is a random UUID string rather than a key the database assigns.
                        search.setId(uuid.toString());
                        search.setKeywords(keywords);
                        search.setAddtime(addTime);
                        mDao.insert(search);
                    }
                } else finish();
                break;
        }
    }

    /**
     * 跳转到对应的结果页面
     *
     * @param keywords
     */
    private void initSearchResultActivity(String keywords) {
        // Type 1 opens DetailedClassificationActivity with its own type extra set to 2; types 2 to
        // 5 open SearchResultActivity, SearchResult1Activity, SearchResult2Activity and
        // SearchResult3Activity in that order. The keyword is passed as the "title" extra.
        Intent intent = null;
        if (mType == 1) {
            intent = new Intent(getApplicationContext(), DetailedClassificationActivity.class);
            intent.putExtra("type", 2);
        } else if (mType == 2) {
            intent = new Intent(getApplicationContext(), SearchResultActivity.class);
        } else if (mType == 3) {
            intent = new Intent(getApplicationContext(), SearchResult1Activity.class);
        } else if (mType == 4) {
            intent = new Intent(getApplicationContext(), SearchResult2Activity.class);
        } else if (mType == 5) {
            intent = new Intent(getApplicationContext(), SearchResult3Activity.class);
        }
        intent.putExtra("title", keywords);
        startActivity(intent);

    }

    //根据类型生成搜索框hint
    String getEditTextHint() {
        // The hint is a fixed prefix, a name chosen by mType and a fixed suffix; any type other
        // than 1 to 4, including the default 0, gets the same name as type 5.
        String result = "搜索商品名或复制";
        if (mType == 1) {
            result += "京东";
        } else if (mType == 2) {
            result += "拼多多";
        } else if (mType == 3) {
            result += "唯品会";
        } else if (mType == 4) {
            result += "淘宝";
        } else {
            result += "考拉";
        }
        result += "宝贝标题";
        return result;
    }
}
