/*
 * Abstract type with no members that gathers every interface an activity component must satisfy,
 * including the main, speed-warning and splash injectors and the HiltViewModels activity builder.
 */
package app.di2;

import app.injection.ActivityInjector;
import app.viewmodel2.HiltViewModels;
import main.MainActivityInjector;
import speedwarning.SpeedWarningActivityInjector;
import splash.SplashActivityInjector;

public abstract class ActivityComponentBase implements
        yd.a_2.a_3,
        zd.f_2.a_2,
        ce.a_2,
        ActivityInjector,
        MainActivityInjector,
        SpeedWarningActivityInjector,
        SplashActivityInjector,
        HiltViewModels.ActivityComponentBuilder {
}
