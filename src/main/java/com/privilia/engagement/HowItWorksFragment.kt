package com.privilia.engagement

import androidx.fragment.app.Fragment
import com.targatelematics.targadrive.R

/** The "how it works" page of the engagement screen. */
class HowItWorksFragment : Fragment(R.layout.challenge_how_it_works)
