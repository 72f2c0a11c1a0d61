package io.valretec.authentication.ui.verification;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.usecase.CreateSessionUseCase;
import app.usecase.LogoutUseCase;
import app.usecase.VerifyUseCase;

import ek.d0_2;

import lj.f_2;

import ui.util.Country;

/**
 * Exposes message and state as LiveData; failures caught by exceptionHandler land in state as
 * Failure.
 */
public final class VerificationViewModel extends ViewModel {

  public Country verificationRepository;
  public final VerifyUseCase verifyUseCase;
  public final CreateSessionUseCase resendUseCase;
  public final LogoutUseCase logoutUseCase;

  public final VerificationViewModel.ExceptionHandler exceptionHandler;

  public final MutableLiveData<String> mutableMessage;
  public final MutableLiveData<String> message;

  public final MutableLiveData<VerificationState> mutableState;
  public final MutableLiveData<VerificationState> state;

   public VerificationViewModel(
               VerifyUseCase verifyUseCase,
               CreateSessionUseCase resendUseCase,
               LogoutUseCase logoutUseCase) {
      super();
      this.verifyUseCase = verifyUseCase;
      this.resendUseCase = resendUseCase;
      this.logoutUseCase = logoutUseCase;
      // Built before mutableState is assigned, which works because the handler reads that field
      // only when an exception arrives, not at construction.
      this.exceptionHandler = this.new ExceptionHandler();
      this.mutableMessage = new MutableLiveData<>();
      // Same object as mutableMessage, so observers of message see every value set on it.
      this.message = this.mutableMessage;
      this.mutableState = new MutableLiveData<>();
      this.state = this.mutableState;
    }

   // Reports coroutine failures as a failure state
   private final class ExceptionHandler extends lj.a_2 implements d0_2 {
      ExceptionHandler() {
         super(d0_2.a_2.f);
      }

      @Override
      public void handleException(f_2 context, Throwable exception) {
         mutableState.k(new io.valretec.authentication.ui.verification.VerificationState.Failure(exception));
      }
   }
}
