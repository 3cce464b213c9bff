/*
 * Query form with a fixed title whose results open FlexibleEmploymentSubsidyListActivity.
 */
package cn.org.obbenia.fund;

/**
 * 灵活就业人员补贴查询
 */
public class FlexibleEmploymentSubsidyActivity extends QueryActivity {

    @Override
    protected final String getPageTitle() {
        return "灵活就业人员补贴查询";
    }

    @Override
    protected final Class getTargetClass() {
        return FlexibleEmploymentSubsidyListActivity.class;
    }

}
