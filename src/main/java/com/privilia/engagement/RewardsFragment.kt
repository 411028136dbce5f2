package com.privilia.engagement

import androidx.fragment.app.Fragment
import com.targatelematics.targadrive.R

/** The rewards page of the engagement screen. */
class RewardsFragment : Fragment(R.layout.challenge_rewards)
