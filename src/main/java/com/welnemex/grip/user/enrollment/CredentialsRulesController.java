package com.welnemex.grip.user.enrollment;

import com.welnemex.android.common.ui.recyclerview.RecyclerController;
import com.welnemex.android.common.ui.recyclerview.RecyclerModel;
import com.welnemex.android.settings.presentation.CredentialsRuleModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the rules a new username or password must meet, one row a rule; setting the rules
 * rebuilds the rows.
 */
public class CredentialsRulesController extends RecyclerController {

    private List<String> rules = Collections.emptyList();

    public List<String> getRules() {
        return rules;
    }

    public void setRules(List<String> rules) {
        this.rules = rules;
        requestModelBuild();
    }

    @Override
    public List<RecyclerModel<?>> createModels() {
        List<RecyclerModel<?>> models = new ArrayList<>();
        for (String rule : rules) {
            models.add(new CredentialsRuleModel(rule).id(rule));
        }
        return models;
    }
}
