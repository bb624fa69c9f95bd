package unnamed;

import cn.dradaria.care.bean.CountryBean;

import java.util.List;

/**
 * The country list screen as CountryPresenter fills it.
 */
public interface CountryView extends BaseView2 {
    void showCountries(List<CountryBean.Country> countryBeans);
}
