package com.google.android.gms.internal.vision;

// Stands in for Mobile Vision's text recognizer options (play-services-vision internal); no options are set.
public class m_2 {
}
